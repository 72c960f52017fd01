/*
 * Subclasses the kwad SDK ImageLoader without adding any behaviour.
 */
package com.wellano.scenario.utils;

import com.kwad.sdk.core.imageloader.core.ImageLoader;

public class GlideImageLoader extends ImageLoader {
}
