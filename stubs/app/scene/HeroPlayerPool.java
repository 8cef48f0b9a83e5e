package app.scene;

/** Stand-in for the maker's pool of reusable HeroPlayers: the caches only hold on to it. */
public class HeroPlayerPool {
}
