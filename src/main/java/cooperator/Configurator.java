package cooperator;

import androidx.annotation.NonNull;

/**
 * Configures the specified {@link EncoderRegistry}.
 */
public interface Configurator {

    /**
     * Configures the specified {@link EncoderRegistry}.
     *
     * @param builder Encoder builder that this {@link Configurator} will be configuring.
     */
    void configure(@NonNull EncoderRegistry<?> builder);

}
