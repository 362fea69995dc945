// Stand-in for Tink's registered KeyParser: the parser for one type URL.
package app.core;

public final class KeyParserEntry {
    public final KeyParser parser;
    public final String typeUrl;

    public KeyParserEntry(KeyParser parser, String typeUrl) {
        this.parser = parser;
        this.typeUrl = typeUrl;
    }
}
