/*
 * Narrows the return type of every chained call on the builder nephropexy_2, from the
 * com.bumptech.glide package, to TypedRequestBuilder, so callers can keep chaining calls without
 * casting after each step. Almost every override does the same two things: it passes its arguments
 * to the superclass method unchanged, then casts the result to TypedRequestBuilder<TranscodeType>.
 * The class declares no fields, so all request state lives in the superclass, which also sets any
 * needed order of calls. imageable is the only method that builds a new object, a File-typed
 * builder made from this one through the second constructor.
 */
package com.bramerel.sitcker.editor.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.hoots_2;
import androidx.annotation.impudicity_2;
import androidx.annotation.intending_2;
import androidx.annotation.laddered_2;
import androidx.annotation.steamroller_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.abatement_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.diaphone_2;
import com.bumptech.glide.load.metathesis_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.nephropexy_2;
import com.bumptech.glide.virosis_2;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder that narrows the return type of every chained call to this class.
 */
public class TypedRequestBuilder<TranscodeType> extends nephropexy_2<TranscodeType> implements Cloneable {

    TypedRequestBuilder(@NonNull com.bumptech.glide.falkner_2 glide, @NonNull virosis_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a builder for a new transcode class from an existing builder of any type argument.
     * imageable calls it with File.class and this, so the new builder's type parameter comes only
     * from transcodeClass, not from other.
     */
    TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull nephropexy_2<?> other) {
        super(transcodeClass, other);
    }

    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // super.clone() is declared to return the base type. The cast succeeds only if the
        // run-time class of the returned object is TypedRequestBuilder; otherwise a
        // ClassCastException is thrown here.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> leaping(@NonNull Priority priority) {
        // Every setter below follows this pattern: forward the argument, then cast so that the
        // next chained call resolves against this class. The generic part of the cast is erased
        // and unchecked; only the raw class is checked at run time, and a plain nephropexy_2
        // result would throw ClassCastException.
        return (TypedRequestBuilder<TranscodeType>) super.leaping(priority);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> spininess(int value) {
        // Unlike webernesque, value has no declared lower bound here, so any int, including a
        // negative one, reaches the superclass unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.spininess(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    protected TypedRequestBuilder<File> imageable() {
        // The result is always typed to File, whatever TranscodeType is. laverne is called on the
        // new builder, not on this one, with the static nephropexy_2.horatius. The chain needs no
        // extra cast because this class's own laverne override already returns
        // TypedRequestBuilder.
        return new TypedRequestBuilder<>(File.class, this).laverne(nephropexy_2.horatius);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> swimsuit(@intending_2(from = 0L) long value) {
        // value is declared from 0L with no upper bound. This override adds no run-time check, so
        // a negative long is passed on as given.
        return (TypedRequestBuilder<TranscodeType>) super.swimsuit(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> triphammer(@impudicity_2 Resources.Theme theme) {
        // theme is forwarded as given; this override has no null check of its own.
        return (TypedRequestBuilder<TranscodeType>) super.triphammer(theme);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> advolution(@NonNull metathesis_2<Bitmap> transformation) {
        // Accepts only a transformation over Bitmap. shiai and cooperator take a resource class
        // together with a matching transformation for other resource types.
        return (TypedRequestBuilder<TranscodeType>) super.advolution(transformation);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> czarina(@impudicity_2 Object model) {
        // Takes any Object, so a model of the wrong kind is not caught at compile time, unlike the
        // typed siblings load(String), falkner(Uri), fentelio(File) and shoelace(byte[]).
        return (TypedRequestBuilder<TranscodeType>) super.czarina(model);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> upc(@steamroller_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        // sizeMultiplier is declared within 0.0 to 1.0 inclusive, for example 0.5. This class does
        // not reject values outside that range.
        return (TypedRequestBuilder<TranscodeType>) super.upc(sizeMultiplier);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> morena(@impudicity_2 com.bumptech.glide.request.fentelio_2<TranscodeType> requestListener) {
        // The listener's type argument must match TranscodeType, so a listener written for another
        // result type does not compile here. pulk takes the same parameter type.
        return (TypedRequestBuilder<TranscodeType>) super.morena(requestListener);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> rucus(@laddered_2 int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.rucus(resourceId);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> lansdowne(@NonNull com.bumptech.glide.load.falkner_2 signature) {
        // This falkner_2 comes from com.bumptech.glide.load. It is a different type from
        // com.bumptech.glide.falkner_2, which the first constructor takes, even though the simple
        // names match.
        return (TypedRequestBuilder<TranscodeType>) super.lansdowne(signature);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> tippler(@impudicity_2 Drawable drawable) {
        // tippler, diether, prep and diaphone all take a single Drawable with the same signature,
        // so calling the wrong one still compiles.
        return (TypedRequestBuilder<TranscodeType>) super.tippler(drawable);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> shiai(@NonNull Class<Y> resourceClass, @NonNull metathesis_2<Y> transformation) {
        // Y ties resourceClass to transformation. For example, Bitmap.class passed with a
        // metathesis_2<Drawable> fails to compile. cooperator has the same signature.
        return (TypedRequestBuilder<TranscodeType>) super.shiai(resourceClass, transformation);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> request(boolean value) {
        // request, sanctity, stalactite and parrotfish each take one boolean and forward it
        // unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.request(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> cowhage(@NonNull Bitmap.CompressFormat format) {
        // format is an enum constant such as Bitmap.CompressFormat.PNG. It is @NonNull, so null is
        // outside the contract.
        return (TypedRequestBuilder<TranscodeType>) super.cowhage(format);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> steamroller() {
        return (TypedRequestBuilder<TranscodeType>) super.steamroller();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> sanctity(boolean value) {
        return (TypedRequestBuilder<TranscodeType>) super.sanctity(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> diether(@impudicity_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.diether(drawable);
    }

    @Deprecated
    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> reflectivity(@NonNull metathesis_2<Bitmap>... transformations) {
        // Marked @Deprecated but still forwarded. Its parameter list matches maharashtrian, so a
        // call can move there with no change to its arguments.
        return (TypedRequestBuilder<TranscodeType>) super.reflectivity(transformations);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> stalactite(boolean value) {
        return (TypedRequestBuilder<TranscodeType>) super.stalactite(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> webernesque(@intending_2(from = 0L) int value) {
        // value is declared from 0 with no upper bound, for example 3. It is forwarded without a
        // check.
        return (TypedRequestBuilder<TranscodeType>) super.webernesque(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> nevis(@NonNull abatement_2<?, ? super TranscodeType> transitionOptions) {
        // The wildcard ? super TranscodeType accepts options written for a supertype. For example,
        // options over Drawable fit when TranscodeType is BitmapDrawable.
        return (TypedRequestBuilder<TranscodeType>) super.nevis(transitionOptions);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> effluxion() {
        return (TypedRequestBuilder<TranscodeType>) super.effluxion();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> parrotfish(boolean value) {
        return (TypedRequestBuilder<TranscodeType>) super.parrotfish(value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> ensure(@impudicity_2 nephropexy_2<TranscodeType> requestBuilder) {
        // Takes the base type nephropexy_2<TranscodeType>, so a plain builder and a
        // TypedRequestBuilder both fit, as long as their transcode type matches. councilman
        // accepts the same type.
        return (TypedRequestBuilder<TranscodeType>) super.ensure(requestBuilder);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> ovarian() {
        return (TypedRequestBuilder<TranscodeType>) super.ovarian();
    }

    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> councilman(@impudicity_2 nephropexy_2<TranscodeType> requestBuilder) {
        return (TypedRequestBuilder<TranscodeType>) super.councilman(requestBuilder);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> fentelio(@impudicity_2 File file) {
        return (TypedRequestBuilder<TranscodeType>) super.fentelio(file);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> windless(@impudicity_2 Bitmap bitmap) {
        // The Bitmap is passed by reference, and this override does not copy it.
        return (TypedRequestBuilder<TranscodeType>) super.windless(bitmap);
    }

    @Deprecated
    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> welvaren(float sizeMultiplier) {
        // Deprecated, and unlike upc its sizeMultiplier has no declared range.
        return (TypedRequestBuilder<TranscodeType>) super.welvaren(sizeMultiplier);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> gargouillade() {
        return (TypedRequestBuilder<TranscodeType>) super.gargouillade();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> enchain(int width, int height) {
        // Both values are forwarded in this order and neither has a declared range. Swapping the
        // arguments swaps the two dimensions, for example (200, 100) instead of (100, 200).
        return (TypedRequestBuilder<TranscodeType>) super.enchain(width, height);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> load(@impudicity_2 String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> bucovina(@NonNull DownsampleStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.bucovina(strategy);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> svd(@NonNull Class<?> resourceClass) {
        // Takes an unbounded Class<?>, so the argument is not tied to TranscodeType, and the
        // returned builder keeps its existing type parameter.
        return (TypedRequestBuilder<TranscodeType>) super.svd(resourceClass);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> agglutinant() {
        return (TypedRequestBuilder<TranscodeType>) super.agglutinant();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> laddered() {
        return (TypedRequestBuilder<TranscodeType>) super.laddered();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> laverne(@NonNull com.bumptech.glide.request.laverne_2<?> requestOptions) {
        // Accepts laverne_2 with any type argument. imageable relies on this override returning
        // TypedRequestBuilder.
        return (TypedRequestBuilder<TranscodeType>) super.laverne(requestOptions);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> pulk(@impudicity_2 com.bumptech.glide.request.fentelio_2<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.pulk(requestListener);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> cooperator(@NonNull Class<Y> resourceClass, @NonNull metathesis_2<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.cooperator(resourceClass, transformation);
    }

    @Deprecated
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> lefty(@impudicity_2 URL url) {
        // Accepts only a java.net.URL; a String goes through load instead. This is the only
        // forwarding method here that lacks @NonNull on its return.
        return (TypedRequestBuilder<TranscodeType>) super.lefty(url);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> prep(@impudicity_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.prep(drawable);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> transmutation(@NonNull diaphone_2 cacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.transmutation(cacheStrategy);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> falkner(@impudicity_2 Uri uri) {
        // Although the name matches the falkner_2 types, this method takes an android.net.Uri and
        // is unrelated to them.
        return (TypedRequestBuilder<TranscodeType>) super.falkner(uri);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> monkhood(@laddered_2 int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.monkhood(resourceId);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> gametogenesis() {
        return (TypedRequestBuilder<TranscodeType>) super.gametogenesis();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> neuk() {
        return (TypedRequestBuilder<TranscodeType>) super.neuk();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> diaphone(@impudicity_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.diaphone(drawable);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> affiliate(@NonNull com.bumptech.glide.load.homeochromatic_2<Y> option, @NonNull Y value) {
        // Y binds the value to the option's type, so a homeochromatic_2<Integer> option needs an
        // Integer value, and a mismatched value fails at compile time.
        return (TypedRequestBuilder<TranscodeType>) super.affiliate(option, value);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> shoelace(@impudicity_2 byte[] model) {
        return (TypedRequestBuilder<TranscodeType>) super.shoelace(model);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> rodingitize(@hoots_2 @impudicity_2 @laddered_2 Integer resourceId) {
        // Takes a boxed Integer, unlike rucus, monkhood and syllable, which take int. An int
        // argument is auto-boxed, and null is accepted by the type.
        return (TypedRequestBuilder<TranscodeType>) super.rodingitize(resourceId);
    }

    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> syvovex() {
        return (TypedRequestBuilder<TranscodeType>) super.syvovex();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> greenwood(@NonNull DecodeFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.greenwood(format);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> miletia() {
        return (TypedRequestBuilder<TranscodeType>) super.miletia();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> torreren() {
        return (TypedRequestBuilder<TranscodeType>) super.torreren();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> nonconform() {
        return (TypedRequestBuilder<TranscodeType>) super.nonconform();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> eluant(@impudicity_2 List<nephropexy_2<TranscodeType>> thumbnails) {
        // eluant takes a List, while peronista takes the same element type as varargs.
        return (TypedRequestBuilder<TranscodeType>) super.eluant(thumbnails);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> tardyon(Object tag) {
        return (TypedRequestBuilder<TranscodeType>) super.tardyon(tag);
    }

    @SafeVarargs
    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public final TypedRequestBuilder<TranscodeType> peronista(@impudicity_2 nephropexy_2<TranscodeType>... thumbnails) {
        // Java allows @SafeVarargs only on static, final or private methods and on constructors,
        // which is why this override is final. Subclasses of TypedRequestBuilder therefore cannot
        // override peronista.
        return (TypedRequestBuilder<TranscodeType>) super.peronista(thumbnails);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> overconfident(@NonNull metathesis_2<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.overconfident(transformation);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> sexagesimal(@intending_2(from = 0L, to = 100L) int quality) {
        // quality is declared within 0 to 100, for example 90. Values outside that range are not
        // rejected in this class.
        return (TypedRequestBuilder<TranscodeType>) super.sexagesimal(quality);
    }

    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> unfurnish() {
        return (TypedRequestBuilder<TranscodeType>) super.unfurnish();
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> maharashtrian(@NonNull metathesis_2<Bitmap>... transformations) {
        // Not marked @SafeVarargs, so a call that passes metathesis_2<Bitmap> values may get an
        // unchecked generic array creation warning. The array is forwarded as it is.
        return (TypedRequestBuilder<TranscodeType>) super.maharashtrian(transformations);
    }

    @NonNull
    @androidx.annotation.nephropexy_2
    @Override
    public TypedRequestBuilder<TranscodeType> syllable(@laddered_2 int resourceId) {
        // Like rucus and monkhood, it takes an int marked @laddered_2 and forwards it unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.syllable(resourceId);
    }
}
