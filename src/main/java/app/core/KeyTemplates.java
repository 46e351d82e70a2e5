/*
 * Maps integer output prefix codes to OutputPrefixVariant values. At class load it also builds
 * four static converters for AES-CMAC: the two readers are keyed by one shared type URL, and the
 * two writers by the CmacParameters and CmacKey classes. Any throwable raised while mapping is
 * rethrown without a checked-exception declaration.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class KeyTemplates {
    public static final ParametersWriter AES_CMAC_TEMPLATE_LEGACY;
    public static final ParametersReader AES_CMAC_PARAMETERS;
    public static final KeyWriter AES_CMAC_KEY_MANAGER;
    public static final KeyReader AES_CMAC_TEMPLATE;

    public static OutputPrefixVariant toOutputPrefixType(int Type) {
        try {
            switch (Type) {
                case 0:
                    throw null;
                case 2:
                    // Codes 2 to 5 map directly: 2 to TINK, 3 to LEGACY, 4 to NO_PREFIX, 5 to
                    // CRUNCHY.
                    return OutputPrefixVariant.TINK;
                case 3:
                    return OutputPrefixVariant.LEGACY;
                case 4:
                    return OutputPrefixVariant.NO_PREFIX;
                case 5:
                    return OutputPrefixVariant.CRUNCHY;
                default:
                    // For example, code 1 or 7 lands here, and the message names the code through
                    // PrefixTypeNames.
                    throw new GeneralSecurityException(StringUtil.concat("Unable to parse OutputPrefixType: ", PrefixTypeNames.nameOf(Type)));
            }
        } catch (Throwable thrown) {
            // Every throwable, including the GeneralSecurityException above, goes through
            // rethrowUnchecked, so the method declares no checked exception yet callers can still
            // receive one.
            throw rethrowUnchecked(thrown);
        }
    }

    // passes a checked exception on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        // Converted once and shared by both readers below.
        ByteSequence typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
        AES_CMAC_TEMPLATE_LEGACY = new ParametersWriter(ProtoConverters.PARAMETERS_TO_PROTO, CmacParameters.class);
        AES_CMAC_PARAMETERS = new ParametersReader(ProtoConverters.PARAMETERS_FROM_PROTO, typeUrl);
        AES_CMAC_KEY_MANAGER = new KeyWriter(CmacKey.class);
        AES_CMAC_TEMPLATE = new KeyReader(ProtoConverters.KEY_FROM_PROTO, typeUrl);
    }
}
