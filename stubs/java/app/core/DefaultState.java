// Stand-in for a library's initial state object; it holds nothing.
package app.core;

public final class DefaultState {
}
