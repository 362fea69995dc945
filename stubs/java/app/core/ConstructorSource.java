// Stand-in for the media player's extension extractor loader: the constructor of an optional extractor.
package app.core;

import java.lang.reflect.Constructor;

public interface ConstructorSource {
    Constructor getExtractorConstructor() throws ReflectiveOperationException;
}
