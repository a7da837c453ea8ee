/*
 * Models each chat screen as a navigation destination that turns itself into route strings. A
 * destination's name, which defaults to its class simple name, is joined to a query built from its
 * declared arguments. toRoutePath gives placeholder patterns for registering routes, while
 * toDestinationPath fills in the values held in argsValueMap for an actual navigate call.
 * Subclasses override args and argsValueMap, and the companion's allRoutes lists the direct sealed
 * subclasses through reflection.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import kotlin.reflect.KClass

internal sealed interface ChatFeedDestination {
    open val args: List<NamedNavArgument>
        get() = emptyList()

    open val name: String
        get() = javaClass.simpleName

    /**
     * Concrete path: for example ChatFeed("abc") gives "ChatFeed?entryId=abc", and a null value is
     * written as the text null, so Start gives "ChatFeed?entryId=null".
     */
    val toDestinationPath: String
        get() = name + toQueryParamString()

    /**
     * Pattern with each argument as a placeholder, for example "ChatFeed?entryId={entryId}".
     */
    val toRoutePath: String
        get() = name + toRouteQueryString()

    private val argsMap: Map<String, NamedNavArgument>
        get() = args.associateBy { it.name }

    private fun toRouteQueryString(): String = toQueryParamString(args.associate { it.name to "{${it.name}}" })

    /**
     * The default pairs every declared argument with no value, and subclass constructors that take
     * values replace it.
     */
    val argsValueMap: Map<String, String?>
        get() = args.associate { it.name to null }

    /**
     * With no entries it returns an empty string, so destinations without arguments, such as
     * Options, render as their bare name with no "?".
     */
    private fun toQueryParamString(params: Map<String, String?> = argsValueMap): String {
        return params.toList().let { list ->
            if (list.isEmpty()) {
                String.EMPTY_STRING
            } else {
                val query = list.joinToString("&") { (name, value) ->
                    "$name=$value"
                }

                "?$query"
            }
        }
    }

    object PopBackStack : ChatFeedDestination {
        val index: Int = 0
    }

    open class ChatFeed(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        constructor(entryId: String?) : this(mapOf("entryId" to entryId))

        val index: Int = 1

        override val args: List<NamedNavArgument> = listOf(navArgument("entryId") {
            type = NavType.StringType
            nullable = true
        })
    }

    /**
     * Reuses ChatFeed's name, so Start produces the same route as a ChatFeed with a null entryId
     * instead of a route of its own.
     */
    class Start : ChatFeed(entryId = null) {
        override val name: String
            get() = ChatFeed::class.java.simpleName
    }

    class Form(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        constructor(entryId: String) : this(mapOf("entryId" to entryId))

        val index: Int = 3

        /**
         * Unlike ChatFeed, entryId is not nullable here, which matches the non-null secondary
         * constructor.
         */
        override val args: List<NamedNavArgument> = listOf(navArgument("entryId") {
            type = NavType.StringType
        })
    }

    object OptionsDestination : ChatFeedDestination {
        val index: Int = 4

        class Options(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
            val index: Int = 1
        }

        class TranscriptViewer(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
            val index: Int = 2
        }
    }

    class AttachmentViewer(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))

        val index: Int = 5

        override val args: List<NamedNavArgument> = listOf(navArgument("attachmentId") {
            type = NavType.StringType
        })
    }

    class PreChat(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        /**
         * Stores the mode's code, for example SessionStart becomes "1", which fromString maps back
         * when navigating.
         */
        constructor(mode: PreChatMode?) : this(mapOf("mode" to mode?.value))

        val index: Int = 2

        override val args: List<NamedNavArgument> = listOf(navArgument("mode") {
            type = NavType.StringType
            nullable = true
        })

        enum class PreChatMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            companion object {
                // Unknown or missing values fall back to SubmissionReceipt
                fun fromString(value: String?): PreChatMode {
                    return entries.firstOrNull { it.value == value } ?: SubmissionReceipt
                }
            }
        }
    }

    companion object {
        /**
         * Only direct subclasses appear: Options and TranscriptViewer implement the interface
         * directly and are listed, but Start extends ChatFeed and is not, though it shares
         * ChatFeed's route name.
         */
        val allRoutes: List<KClass<out ChatFeedDestination>> = ChatFeedDestination::class.sealedSubclasses
    }
}
