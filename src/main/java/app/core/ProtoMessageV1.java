package app.core;

/**
 * Lite protocol message with major and minor integer fields and a presence bit field, exposing
 * only its default instance. dispatchMethod follows the same numbered requests as the other lite
 * messages here, with a GenericBuilder as its builder.
 */
public final class ProtoMessageV1 extends LiteMessage {
   private int bitField;
   private int major;
   private int minor;
   private static final ProtoMessageV1 DEFAULT_INSTANCE;

   public static ProtoMessageV1 getDefaultInstance() {
      return DEFAULT_INSTANCE;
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
         Object[] fields = new Object[]{"", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new ProtoMessageV1();
      case 4:
         return new GenericBuilder(23, null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      // Registered at class load so the runtime can find the default instance by class.
      ProtoMessageV1 instance = new ProtoMessageV1();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ProtoMessageV1.class, instance);
   }
}
