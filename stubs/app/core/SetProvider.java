// Stands in for a dependency-injection set provider.
package app.core;

import java.util.Set;

public interface SetProvider {
    Set get();
}
