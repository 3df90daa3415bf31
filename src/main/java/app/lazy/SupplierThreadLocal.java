/*
 * Gives each thread its own value, built by the held Supplier the first time that thread calls
 * get, or again after remove.
 */
package app.lazy;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal<Object> {
    public final Supplier<?> supplier;

    public SupplierThreadLocal(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object initialValue() {
        return supplier.get();
    }
}
