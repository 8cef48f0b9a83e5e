package scene;

/** What a glXF reload does with the entities of the earlier load. */
public enum ReloadType {
    DELETE_AND_RECREATE_ENTITIES
}
