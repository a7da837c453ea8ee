/*
 * Supplies the Markdown renderer with painters for image links. Each link loads through the shared
 * image loader at its original size and is laid out full width, start aligned and scaled to fit.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.Size

import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer

/**
 * Used by Markdown to load images
 */
public object MarkdownImageTransformer : ImageTransformer {
  @Composable
  override fun transform(link: String): ImageData {
    val context = LocalContext.current
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
      .data(link)
      .size(Size.ORIGINAL)
      .build()

    return ImageData(
      painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
      ),
      modifier = Modifier.fillMaxWidth(),
      alignment = Alignment.CenterStart,
      contentScale = ContentScale.Fit,
    )
  }
}
