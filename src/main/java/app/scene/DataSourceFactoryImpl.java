package app.scene;

/** Makes the data sources of one player. */
public final class DataSourceFactoryImpl {

    public final PlayerFactory playerFactory;

    public DataSourceFactoryImpl(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public DataSource createDataSource() {
        return playerFactory.createDataSource();
    }
}
