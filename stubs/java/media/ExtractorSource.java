// Stand-in for the media player's ExtractorsFactory.
package media;

import android.net.Uri;

import java.util.Map;

import app.core.ContainerExtractor;

public interface ExtractorSource {
    ContainerExtractor[] createExtractors(Uri uri, Map headers);
}
