/*
 * Lite protocol message holding a mode, a key and params, with one default instance registered
 * when the class loads. The key and params getters return the matching default instance instead of
 * null when the field is unset. The static setters store a field and set its presence bit, 1 for
 * key and 2 for params. dispatchMethod answers the message runtime's numbered requests.
 */
package app.core;

public final class PolicyMessage extends LiteMessage {
   private int bitField;
   private int mode;
   private KeyMessage key;
   private ParamsMessage params;
   private static final PolicyMessage DEFAULT_INSTANCE;

   public static PolicyMessageBuilder newBuilder() {
      // New builders come from the default instance, which the static block creates during class
      // loading, before this method can run.
      return (PolicyMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PolicyMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PolicyMessage parseFrom(ByteInput input, ExtensionTable extensions) {
      return (PolicyMessage)LiteMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
   }

   public final ParamsMessage getParams() {
      ParamsMessage current = this.params;
      ParamsMessage result = current;
      if (current == null) {
         // An unset params yields ParamsMessage's default instance, so callers can read it without
         // a null check.
         result = ParamsMessage.getDefaultInstance();
      }

      return result;
   }

   public final int getMode() {
      return this.mode;
   }

   public static void clearMode(PolicyMessage message) {
      // Resets mode to 0 without touching bitField.
      message.mode = 0;
   }

   public static void setKey(PolicyMessage message, KeyMessage key) {
      message.key = key;
      // Bit value 1 marks the key as set.
      message.bitField |= 1;
   }

   public static void setParams(PolicyMessage message, ParamsMessage params) {
      // getClass throws NullPointerException on null, so a null params is rejected before the
      // field or bit changes.
      params.getClass();
      message.params = params;
      // Bit value 2 marks params as set, separate from the key's bit 1.
      message.bitField |= 2;
   }

   public final KeyMessage getKey() {
      KeyMessage current = this.key;
      KeyMessage result = current;
      if (current == null) {
         result = KeyMessage.getDefaultInstance();
      }

      return result;
   }

   public final Object dispatchMethod(LiteMessage message, int method) {
      // Request codes start at 1, so code 1 returns the byte 1, code 3 the message info, code 4 a
      // new message, code 5 a new builder, code 6 the default instance; code 2 and unknown codes
      // return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"", "", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new PolicyMessage();
      case 4:
         return new PolicyMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      // Registering at class load lets the runtime find the default instance by class.
      PolicyMessage instance = new PolicyMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(PolicyMessage.class, instance);
   }
}
