/*
 * Holds a ConfigSource and hands that source's value to the HolderBase constructor.
 */
package app.core;

public final class ConfigHolder extends HolderBase {
   public final ConfigSource configSource;

   public ConfigHolder(ConfigSource source) {
      super(source.value);
      this.configSource = source;
   }
}
