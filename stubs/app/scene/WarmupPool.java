package app.scene;

/** Stand-in for the maker's warm-up pool: players prepared ahead of use, owned by one manager. */
public class WarmupPool {

    public static final class ManagerRef {
        public final PlayerManager manager;

        public ManagerRef(PlayerManager manager) {
            this.manager = manager;
        }
    }

    public final ManagerRef holder;

    public WarmupPool(PlayerManager manager) {
        this.holder = new ManagerRef(manager);
    }
}
