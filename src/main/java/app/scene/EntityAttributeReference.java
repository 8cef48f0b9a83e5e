/*
 * Value class that pairs a component and an attribute ID with the ID of the entity that attribute
 * refers to. Equality, hashing and toString all use all three fields.
 */
package app.scene;

/**
 * An entity attribute within a GLXF (e.g. a component field that stores entity references).
 *
 * <p>This class contains metadata about entity references, but the actual reference values
 * are stored in the components themselves.
 */
public final class EntityAttributeReference {
    public final EcsComponent component;
    public final String attributeID;
    public final String referencedEntityId;

    public EntityAttributeReference(EcsComponent component, String attributeID, String referencedEntityId) {
        this.component = component;
        this.attributeID = attributeID;
        this.referencedEntityId = referencedEntityId;
    }

    /**
     * Equal to itself, or to another EntityAttributeReference whose three fields all match under
     * Preconditions.areEqual. This lets the class act as a key in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EntityAttributeReference) {
                EntityAttributeReference other = (EntityAttributeReference) o;
                if (Preconditions.areEqual(component, other.component)
                        && Preconditions.areEqual(attributeID, other.attributeID)
                        && Preconditions.areEqual(referencedEntityId, other.referencedEntityId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // referencedEntityId.hashCode() is called directly, so hashing needs a non-null
        // referencedEntityId, while equals accepts null there.
        int result = ObjectFactory.hashOf(component);
        return StringUtils.combineHash(attributeID, result) * 31 + referencedEntityId.hashCode();
    }

    @Override
    public String toString() {
        // Produces "EntityAttributeReference(component=..., attributeID=...,
        // referencedEntityId=...)", with the closing parenthesis added by closeParenthesis.
        return StringUtils.closeParenthesis(ObjectFactory.newStringBuilder().append("EntityAttributeReference(component=")
                .append(component).append(", attributeID=").append(attributeID)
                .append(", referencedEntityId=").append(referencedEntityId));
    }
}
