// Stand-in for the measurement SDK's flag Supplier.
package measurement;

public interface FlagSupplier {
    Object get();
}
