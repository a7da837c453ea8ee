/*
 * Draws a carousel of choice cards in a horizontal pager, with a row of page dots underneath.
 * CarouselEntry takes the first selected option from the reply and opens the pager on the card
 * that holds it. It also scales and fades each page by its scroll distance from the current page.
 * Each page is a CarouselCardItem, which works out its own selection from the same reply to draw
 * the highlight border, the dimmed image and the check mark. Its text column has a button that
 * hands the card's first interaction item to onSelection, and that button is disabled once any
 * reply exists. IndicatorDots shares the PagerState and coroutine scope, so tapping a dot animates
 * the same pager.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.imageLoader
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
internal fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    reply: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    activeColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorActive,
    inactiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorInActive,
    dotSize: Dp = 11.dp,
) {
    val items = carousel.items

    // Only the first selected option counts. The safe cast yields null when there is no reply or
    // its content is not a selections format, and that leads to the first-page branch below.
    val selectedOption = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()
    val selectedOptionId = selectedOption?.optionId
    val coroutineScope = rememberCoroutineScope()

    // Start on the page holding the selected option, or on the first page when nothing was selected
    val selectedIndex = if (selectedOptionId != null) {
        // A card matches when any of its interaction items carries the selected option id.
        items.indexOfFirst { item ->
            item.interactionItems.indexOfFirst { selectedOptionId == it.optionId } != -1
        }
    } else {
        0
    }

    // initialPage is only read when the state is first remembered, so a later reply does not move
    // the pager. The page count is re-read through the lambda from items.size.
    val pagerState = rememberPagerState(
        initialPage = selectedIndex,
        pageCount = {
            items.size
        },
    )

    // The column is fixed at 256dp wide, and each card inside it is 240dp, which leaves room for
    // the neighbouring pages to show.
    Column(
        modifier = Modifier.width(SMIDimens.Size.dp256),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The pager takes whatever row width the weight leaves. The assertive live region
            // announces page changes, and the traversal group keeps each page's contents together
            // for accessibility.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics {
                        liveRegion = LiveRegionMode.Assertive
                        isTraversalGroup = true
                    },
            ) { page ->
                // Calculate the absolute offset for the current page from the
                // scroll position. We use the absolute value which allows us to mirror
                // any effects for both directions
                val optionOffset = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)

                // Scale and fade pages between 75% and 100% by their distance from the current page
                val lerpScale = (1f - optionOffset) * 0.25f + 0.75f

                // Worked example: with currentPage 2 and offset fraction 0.3, page 3 gets |2 - 3 +
                // 0.3| = 0.7 and a scale of 0.3 * 0.25 + 0.75 = 0.825. The current page itself
                // gets offset 0 and scale 1. Scale never goes above 1, and alpha is clamped to
                // 0..1 in case a distant page's value turns negative.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = lerpScale
                            scaleY = lerpScale
                        }
                        .alpha(alpha = lerpScale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SMIDimens.Radius.dp16)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image is looked up for this page's item and may be null, in which case
                    // CarouselImage shows a placeholder icon.
                    CarouselCardItem(
                        cornerRadius = SMIDimens.Radius.dp16,
                        modifier = modifier,
                        asset = carousel.findImageByInteractionItem(items[page]),
                        interactions = items[page],
                        onSelection = onSelection,
                        message = reply,
                    )
                }
            }
        }

        // The dots are given the same pager state and scope, so their highlight follows the pager
        // and a tap on a dot scrolls the pager.
        IndicatorDots(modifier, items, pagerState, activeColor, inactiveColor, dotSize, coroutineScope)
    }
}

@Composable
private fun IndicatorDots(
    modifier: Modifier,
    list: List<TitleItem.TitleItemWithInteractions>,
    state: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    scope: CoroutineScope,
) {
    // This one description stands for the whole merged dot row. For example, currentPage 0 of 5
    // items passes the arguments 1 and 5.
    val pageIndicatorDescription = stringResource(
        R.string.smi_carousel_indicator_accessibility,
        // Display page numbers in a 1-based manner
        state.currentPage + 1,
        list.size,
    )

    // The built modifier reaches the Row as `it` inside `also`, and the value returned by `also`
    // is not used.
    modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .semantics(mergeDescendants = true) { contentDescription = pageIndicatorDescription }
        .also {
            Row(
                modifier = it,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                for (i in 0 until list.size) {
                    // Only the dot whose index equals the pager's current page gets the active
                    // colour, so exactly one dot is highlighted while items is non-empty.
                    val color = if (state.currentPage == i) {
                        activeColor
                    } else {
                        inactiveColor
                    }
                    val accessLabel = stringResource(
                        R.string.smi_carousel_indicator_dot_accessibility,
                        // Display page numbers in a 1-based manner
                        i + 1,
                        list.size,
                    )

                    // Each dot starts from the caller's modifier rather than the row's. Because
                    // padding comes before size, each dot is an 11dp circle inside a 15dp slot,
                    // taking the default size and 2dp of padding on each side.
                    val newModifier = modifier
                        .padding(SMIDimens.Padding.dp2)
                        .clip(CircleShape)
                        .size(dotSize)
                        .background(color)
                        .clickable {
                            // animateScrollToPage suspends, so it has to run in a coroutine. The
                            // remembered scope ties that coroutine to this composition.
                            scope.launch {
                                state.animateScrollToPage(i)
                            }
                        }

                    Box(modifier = newModifier.semantics { contentDescription = accessLabel })
                }
            }
        }
}

@Composable
private fun CarouselCardItem(
    cornerRadius: Dp,
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    interactions: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    message: Message?,
) {
    // This repeats the parent's reply parsing for each card, again using only the first selected
    // option.
    val selectedOptionId = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    // A card counts as selected when one of its interaction items carries the reply's selected
    // option id.
    val isSelected = interactions.interactionItems.indexOfFirst { selectedOptionId == it.optionId } != -1

    val elevation = CardDefaults.cardElevation(defaultElevation = SMIDimens.Elevation.default)

    // When a card is not selected, the border is zero width and transparent, so selected and
    // unselected cards have the same size.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimens.Size.dp240)
            .height(SMIDimens.Size.dp350)
            .padding(SMIDimens.Padding.dp8)
            .border(
                width = if (isSelected) SMIDimens.Stroke.dp3 else SMIDimens.zero,
                color = if (isSelected) MaterialTheme.branding.carousel.carouselSelectedHighlight else Color.Transparent,
                shape = RoundedCornerShape(cornerRadius),
            ),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.carousel.carouselBackground),
        elevation = elevation,
    ) {
        CarouselImage(modifier, asset, isSelected)
        CarouselTextColumn(interactions, modifier, onSelection, message)
    }
}

@Composable
private fun CarouselImage(
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    isSelected: Boolean,
) {
    // The image area takes 60% of the card's content height. The 350dp card loses 8dp of padding
    // on each side, leaving 334dp, so the image area is about 200dp tall.
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carousel.carouselImageBackground)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalContext.current
        val imageAsset = asset?.file
        // Without a file, a tinted placeholder icon fills the centre instead of an image.
        if (imageAsset != null) {
            AsyncImage(
                model = imageAsset,
                contentDescription = stringResource(R.string.smi_carousel_image_accessibility),
                imageLoader = context.imageLoader,
                modifier = modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f,
            )
        } else {
            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = stringResource(R.string.smi_carousel_image_placeholder_accessibility),
                modifier = Modifier.size(SMIDimens.Icon.dp72),
                tint = MaterialTheme.branding.carousel.carouselButtonTextDisabled.tintable(MaterialTheme.icons.placeholderImage),
            )
        }
        // The Box is centre-aligned and the check is drawn after the image, so the check sits on
        // top of the image in the middle.
        if (isSelected) {
            Icon(
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .background(MaterialTheme.branding.carousel.carouselSelectedIconBackground, CircleShape)
                    .padding(SMIDimens.Padding.dp4),
                tint = MaterialTheme.branding.carousel.carouselSelectedIconForeground.tintable(MaterialTheme.icons.check),
            )
        }
    }
}

@Composable
private fun CarouselTextColumn(
    interactions: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    reply: Message?,
) {
    // The column is arranged to the bottom, and the inner column has a weight, so the title block
    // fills the space left above the button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .weight(fill = true, weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is cut to one ellipsised line and the subtitle to three, keeping the text
            // inside the fixed card height.
            Text(
                text = interactions.titleItem.title,
                modifier = modifier.padding(bottom = SMIDimens.Padding.dp2),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            interactions.titleItem.subTitle?.let { subTitle ->
                Text(
                    text = subTitle,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Only the first interaction item gets a button. A card with no interaction items shows no
        // button at all.
        interactions.interactionItems.firstOrNull()?.let { interactionsItem ->
            TextButton(
                onClick = { onSelection(interactionsItem) },
                modifier = modifier,
                enabled = reply == null,
            ) {
                Text(
                    text = interactionsItem.titleItem.title,
                    color = if (reply == null) MaterialTheme.branding.carousel.carouselButtonText else MaterialTheme.branding.carousel.carouselButtonTextDisabled,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}
