// Stand-in for a library's Consumer.
package app.core;

public interface ItemConsumer {
    void accept(Object item);
}
