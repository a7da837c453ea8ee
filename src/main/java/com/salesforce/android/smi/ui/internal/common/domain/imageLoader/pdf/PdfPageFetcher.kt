/*
 * Renders one page named by a PdfPageReference into a Coil image at the request's size through
 * renderPdfPage; Factory builds a new fetcher for each request.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

internal class PdfPageFetcher(
    private val page: PdfPageReference,
    private val options: Options,
) : Fetcher {
    override suspend fun fetch(): FetchResult? =
        options.context.renderPdfPage(page, options.size)?.let {
            // isSampled is true because the page is drawn at the requested size rather than
            // decoded at full resolution; a null render makes fetch return null.
            ImageFetchResult(image = it.asImage(), isSampled = true, dataSource = DataSource.DISK)
        }

    internal companion object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher = PdfPageFetcher(data, options)
    }
}
