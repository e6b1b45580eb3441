package cooperator;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.deadness_2;
import com.google.firebase.encoders.shoelace_2;

/**
 * Registry to which encoders can be bound for specific classes.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

    /**
     * Registers the specified {@link deadness_2} together with the specified Class. The call to
     * this method can be chained.
     *
     * @param clazz   Class that the manager needs to register with the specified encoder.
     * @param encoder Encoder that should be bound to the specified Class.
     * @param <U>     Type of the Class to add the encoder for.
     * @return this instance of the builder.
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull deadness_2<? super U> encoder);

    /**
     * Registers the specified {@link shoelace_2} together with the specified Class. The
     * call to this method can be chained.
     *
     * @param clazz   Class that the manager needs to register with the specified encoder.
     * @param encoder Encoder that should be bound to the specified Class.
     * @param <U>     Type of the Class to add the encoder for.
     * @return this instance of the builder.
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull shoelace_2<? super U> encoder);

}
