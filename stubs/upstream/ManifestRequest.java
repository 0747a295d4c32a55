package upstream;

import android.net.Uri;

import loader.StreamParser;

/**
 * ExoPlayer's ParsingLoadable under the name CallbackHandler uses: a load of uri from a data source, parsed by
 * parser. taskId comes from the load-event id source; spec is the request's DataSpec; dataSource counts as the
 * StatsDataSource whose lastUri is the last URI opened (Uri.EMPTY until then); type is the data type; result holds
 * the parsed object once the load has run.
 */
public class ManifestRequest implements Loadable {
    public final long taskId;
    public final Spec spec;
    public final int type;
    public final Stats dataSource;
    public final StreamParser parser;
    public volatile Object result;

    public ManifestRequest(DataSource dataSource, Uri uri, int type, StreamParser parser) {
        this.taskId = events.LoadEventInfo.idSource.getAndIncrement();
        this.spec = new Spec(uri);
        this.type = type;
        this.dataSource = new Stats(dataSource);
        this.parser = parser;
    }

    /** ExoPlayer's DataSpec: the URI to load. */
    public static class Spec {
        public final Uri uri;

        public Spec(Uri uri) {
            this.uri = uri;
        }
    }

    /** ExoPlayer's StatsDataSource: the wrapped source and the last URI it opened. */
    public static class Stats {
        public final DataSource upstream;
        public Uri lastUri = Uri.EMPTY;

        public Stats(DataSource upstream) {
            this.upstream = upstream;
        }
    }
}
