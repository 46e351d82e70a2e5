/*
 * Lite protocol message with a type URL, a key list and three version numbers, registered with a
 * default instance at class load. It also holds a bound service's action, bind flags, package name
 * and dynamic lookup choice. dispatchMethod answers the same numbered requests as the other lite
 * messages.
 */
package app.core;

public final class ServiceConfig extends LiteMessage {
   private static final ServiceConfig DEFAULT_INSTANCE;
   private int bitField;
   private String typeUrl = "";
   private ProtoList keys;
   private int minVersion;
   private int maxVersion;
   private int defaultVersion;

   public static ServiceConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same object as getDefaultInstance.
    */
   public static ServiceConfig getDefault() {
      return DEFAULT_INSTANCE;
   }

   public static void setTypeUrl(ServiceConfig config, String typeUrl) {
      // getClass throws NullPointerException on null, so a null URL is rejected before the
      // presence bit or field changes.
      typeUrl.getClass();
      config.bitField |= 1;
      config.typeUrl = typeUrl;
   }

   public final Object dispatchMethod(LiteMessage message, int method) {
      // Codes start at 1: 1 returns the byte 1, 3 the message info, 4 a new message, 5 a builder,
      // 6 the default instance; 2 and unknown codes return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         VersionVerifier verifier = VersionVerifier.INSTANCE;
         Object[] fields = new Object[]{"", "", "", ServiceEntry.class, "", verifier, "", verifier, "", verifier};
         return new MessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new ServiceConfig();
      case 4:
         return new ServiceConfigBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      ServiceConfig instance = new ServiceConfig();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ServiceConfig.class, instance);
   }

   // ConnectionManager's key of a bound service: action, bind flags, package, dynamic lookup.
   public String action;
   public int bindFlags;
   public String packageName;
   public boolean useDynamicLookup;

   public ServiceConfig(String action, int bindFlags, String packageName, boolean useDynamicLookup) {
      // this() runs first, so an instance built this way still gets the empty key list and
      // versions of 1000.
      this();
      this.action = action;
      this.bindFlags = bindFlags;
      this.packageName = packageName;
      this.useDynamicLookup = useDynamicLookup;
   }

   public ServiceConfig() {
      this.keys = ArrayProtoList.EMPTY;
      // All three versions start at 1000 rather than 0.
      this.minVersion = 1000;
      this.maxVersion = 1000;
      this.defaultVersion = 1000;
   }
}
