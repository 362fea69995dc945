// Stand-in for a library's instance supplier.
package app.core;

public interface ValueSupplier {
    Object createInstance();
}
