// Stands in for a crypto library's parameters serializer registration: a conversion and the
// parameters class it applies to.
package app.core;

public final class ParametersWriter {
    public final ProtoConverters converter;
    public final Class parametersClass;

    public ParametersWriter(ProtoConverters converter, Class parametersClass) {
        this.converter = converter;
        this.parametersClass = parametersClass;
    }
}
