/*
 * Builds a Coil image loader held by SingletonHolder and exposes it as a Context extension, so
 * image requests share one loader and its memory cache.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context
import android.net.Uri

import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfMapper
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference

/**
 * In memory cache singleton for [ImageLoader]
 */
public object ImageLoaderSingleton : SingletonHolder<Context, ImageLoader>({ context ->
  ImageLoader.Builder(context)
    .components {
      add(AnimatedImageDecoder.Factory())
      // Uri data goes through PdfMapper and PdfPageReference data through PdfPageFetcher, so those
      // types are handled by the PDF classes.
      add(PdfMapper, Uri::class)
      add(PdfPageFetcher.Factory, PdfPageReference::class)
    }
    .build()
})

/**
 * Used for in memory caching of assets
 */
public val Context.imageLoader: ImageLoader
  get() = ImageLoaderSingleton.getInstance(this)
