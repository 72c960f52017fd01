// Stand-in for the Kuaishou ad SDK's image loader (not served by any registry): the app only
// extends it (GlideImageLoader), so the class is empty.
package com.kwad.sdk.core.imageloader.core;

public class ImageLoader {
}
