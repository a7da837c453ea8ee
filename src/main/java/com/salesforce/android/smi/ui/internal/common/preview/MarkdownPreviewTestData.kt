/*
 * Holds Markdown sample texts as private string constants in a companion object, one per group of
 * syntax: headings, rules, emphasis, block quotes, lists, code, tables, links, images, extended
 * inline marks with footnotes, definition lists and abbreviations. Each value is a raw string
 * passed through trimMargin. The '|' prefix therefore marks where each line really begins, and the
 * source indentation before it is dropped. The blank first and last lines of each literal are
 * removed as well.
 */
package com.salesforce.android.smi.ui.internal.common.preview

/**
 * The class is abstract and declares nothing outside its companion, so the samples are reached
 * only through the companion object.
 */
internal abstract class MarkdownPreviewTestData {
    companion object {
        private val headers = """
            |# h1 Heading
            |## h2 Heading
            |### h3 Heading
            |#### h4 Heading
            |##### h5 Heading
            |###### h6 Heading
            """.trimMargin()

        /**
         * Lines that hold only '|' become empty lines, which puts a blank line around each rule;
         * in CommonMark a '---' directly under a paragraph line would instead turn that line into
         * a setext heading.
         */
        private val horizontalRules = """
            |
            |___
            |
            |---
            |
            |***
            |
            """.trimMargin()

        private val emphasis = """
            |**This is bold text**
            |
            |__This is bold text__
            |
            |*This is italic text*
            |
            |_This is italic text_
            |
            |~~Strikethrough~~
            """.trimMargin()

        /**
         * Covers nesting depths one, two and three, written both as '>>' and as '> > >' with
         * spaces.
         */
        private val blockQuotes = """
            |> Blockquotes can also be nested...
            |>> ...by using additional greater-than signs right next to each other...
            |> > > ...or with spaces between arrows.
            """.trimMargin()

        /**
         * Spaces after the margin survive trimMargin, so the two-space and four-space prefixes
         * build the nested levels; '57.' makes the last ordered list start at 57, and the
         * following '1.' continues from there.
         */
        private val lists = """
            |Unordered
            |
            |+ Create a list by starting a line with `+`, `-`, or `*`
            |+ Sub-lists are made by indenting 2 spaces:
            |  - Marker character change forces new list start:
            |    * Ac tristique libero volutpat at
            |    + Facilisis in pretium nisl aliquet
            |    - Nulla volutpat aliquam velit
            |+ Very easy!
            |
            |Ordered
            |
            |1. Lorem ipsum dolor sit amet
            |2. Consectetur adipiscing elit
            |3. Integer molestie lorem at massa
            |
            |
            |1. You can use sequential numbers...
            |1. ...or keep all the numbers as `1.`
            |
            |Start numbering with offset:
            |
            |57. foo
            |1. bar
            """.trimMargin()

        /**
         * ${'"'} evaluates to a plain double-quote character; the four spaces kept after the
         * margin make an indented code block, and '``` js' adds an info string naming the
         * language.
         */
        private val code = """
            |Inline `code`
            |
            |Indented code
            |
            |    // Some comments
            |    line 1 of code
            |    line 2 of code
            |    line 3 of code
            |
            |
            |Block code ${'"'}fences${'"'}
            |
            |```
            |Sample text here...
            |```
            |
            |Syntax highlighting
            |
            |``` js
            |var foo = function (bar) {
            |  return bar++;
            |};
            |
            |console.log(foo(5));
            |```
            """.trimMargin()

        /**
         * In '||' the first pipe is the trimMargin prefix and the second is the table's left
         * border; the ':' at the right end of the later separator cells right-aligns those
         * columns.
         */
        private val tables = """
            || Option | Type | Description |
            || ------ | ----------- | ----------- |
            || data   | path | to data files to supply the data that will be passed into templates. |
            || engine | engine | to be used for processing templates. Handlebars is the default. |
            || ext    | extension | to be used for dest files. |
            |
            |Right aligned columns
            |
            || Option | Description |
            || ------:| -----------:|
            || data   | path to data files to supply the data that will be passed into templates. |
            || engine | engine to be used for processing templates. Handlebars is the default. |
            || ext    | extension to be used for dest files. |
            """.trimMargin()

        /**
         * The last line is a bare URL that becomes a link only when the renderer auto-links plain
         * URLs.
         */
        private val links = """
            |[link text](http://dev.nodeca.com)
            |
            |[link with title](http://nodeca.github.io/pica/demo/ "title text!")
            |
            |Autoconverted link https://github.com/nodeca/pica (enable linkify to see)
            """.trimMargin()

        /**
         * '![Alt text][id]' is a reference-style image, and its URL comes from the '[id]:'
         * definition line at the end.
         */
        private val images = """
            |![Minion](https://octodex.github.com/images/minion.png)
            |![Stormtroopocat](https://octodex.github.com/images/stormtroopocat.jpg "The Stormtroopocat")
            |
            |Like links, Images also have a footnote style syntax
            |
            |![Alt text][id]
            |
            |With a reference later in the document defining the URL location:
            |
            |[id]: https://octodex.github.com/images/dojocat.jpg  "The Dojocat"
            """.trimMargin()

        /**
         * Uses extended syntax: '^' for superscript, '~' for subscript, '++' for inserted text,
         * '==' for marked text, and footnotes; '[^second]' is referenced twice, and the four-space
         * indented line continues the first footnote.
         */
        private val misc = """
            |- 19^th^
            |- H~2~O
            |
            |++Inserted text++
            |
            |==Marked text==
            |
            |Footnote 1 link[^first].
            |
            |Footnote 2 link[^second].
            |
            |Inline footnote^[Text of inline footnote] definition.
            |
            |Duplicated footnote reference[^second].
            |
            |[^first]: Footnote **can have markup**
            |
            |    and multiple paragraphs.
            |
            |[^second]: Footnote text.
        """.trimMargin()

        /**
         * ':' and '~' start definitions; four-space indentation continues Definition 2, and eight
         * spaces place a code block inside it.
         */
        private val definitionLists = """
            |Term 1
            |
            |:   Definition 1
            |with lazy continuation.
            |
            |Term 2 with *inline markup*
            |
            |:   Definition 2
            |
            |        { some code, part of Definition 2 }
            |
            |    Third paragraph of definition 2.
            |
            |_Compact style:_
            |
            |Term 1
            |  ~ Definition 1
            |
            |Term 2
            |  ~ Definition 2a
            |  ~ Definition 2b
        """.trimMargin()

        /**
         * '*[HTML]:' defines the abbreviation; the 'xxxHTMLyyy' text checks that HTML embedded
         * inside a longer word is left as it is.
         */
        private val abbreviations = """
            |This is HTML abbreviation example.
            |
            |It converts "HTML", but keep intact partial entries like "xxxHTMLyyy" and so on.
            |
            |*[HTML]: Hyper Text Markup Language
        """.trimMargin()
    }
}
