package app.scene;

import java.io.IOException;

/** Something a loader loads through a data source. */
public interface Loadable {

    void load(DataSource dataSource) throws IOException;
}
