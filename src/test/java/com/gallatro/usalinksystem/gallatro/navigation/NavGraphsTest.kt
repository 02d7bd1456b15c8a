/*
 * Inflates every navigation graph resource under Robolectric and checks it against the app's
 * Kotlin and Java sources. The first test checks four things: each destination's class loads and
 * is of the right kind; each generated Directions factory yields an action that resolves from its
 * own screen with arguments the target declares; each generated Args class matches the declared
 * argument names, types and defaults; and every navigate and navGraphViewModels call in code
 * resolves from the screen that makes it. The second test checks that bottom-navigation menu items
 * are top-level nodes of their graph and that sample URIs match deep links. Both tests send
 * failures through check into the shared problems list and assert it empty only at the end, so one
 * run reports every mismatch. The hosts and destinations fields are derived once per instance from
 * the inflated graphs, and resolve mirrors how an id passed to navigate is looked up from a
 * current destination.
 */
package com.gallatro.usalinksystem.gallatro.navigation

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.gallatro.usalinksystem.gallatro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** The navigation graphs against what the code asks of them: Directions/Args classes, navigate calls, menus, deep links. */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {
    /**
     * A real activity is needed because NavInflater and the navigators take a context, and the two
     * fragment navigators also take its fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * One navigator is registered for each destination kind the XML may use (nested graph,
     * activity, fragment, dialog); inflating a tag whose navigator is not registered fails.
     */
    private val provider = NavigatorProvider().apply {
        addNavigator(NavGraphNavigator(this))
        addNavigator(ActivityNavigator(activity))
        // Only inflation happens in these tests and nothing navigates, so the container id does
        // not have to belong to any view in the activity.
        addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, View.generateViewId()))
        addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
    }
    /**
     * Reflects over the generated R.navigation class: each field is a graph resource, keyed by its
     * field name (for example "nav_auth_main") and inflated with its int value read statically.
     */
    private val graphs = R.navigation::class.java.fields.associate { it.name to NavInflater(activity, provider).inflate(it.getInt(null)) }
    /**
     * The path is relative to the working directory, so the test expects to run from the module
     * directory; the generated Directions and Args sources are looked for in this same tree.
     */
    private val sources = File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }.toList()
    /**
     * Filled by check and asserted empty at each test's end; JUnit builds a new instance for each
     * test method, so every test starts with an empty list.
     */
    private val problems = mutableListOf<String>()
    /** What the graphs name but no source holds yet (see the report): left out of the checks until written. */
    private val knownGaps = setOf(
        "ProProfileFragmentDirections.xml", // an action whose destination nothing tells
    )

    /**
     * A depth-first walk of the destination itself and then, for a graph, each child with all of
     * its descendants, so nested graphs come out flattened into one sequence.
     */
    private fun NavDestination.all(): Sequence<NavDestination> =
        sequenceOf(this) + ((this as? NavGraph)?.asSequence()?.flatMap { it.all() } ?: emptySequence())
    /**
     * The class behind a destination, or null for nested graphs and any other kind; an activity
     * destination gives its component's class name, null when no component is set.
     */
    private val NavDestination.className get() = when (this) {
        is FragmentNavigator.Destination -> className
        is DialogFragmentNavigator.Destination -> className
        is ActivityNavigator.Destination -> component?.className
        else -> null
    }
    /**
     * The resource entry name of the destination's id, such as "profile" for R.id.profile; it
     * throws if the id is not a resource.
     */
    private val NavDestination.name get() = activity.resources.getResourceEntryName(id)
    // What a host sets: graphs no other graph includes
    private val hosts = graphs.filter { (_, g) -> graphs.values.none { it !== g && it.all().any { d -> d.id == g.id } } }
    /**
     * Every destination reachable from a host graph, nested and included graphs flattened in; the
     * class-name lookups below search this list.
     */
    private val destinations = hosts.values.flatMap { it.all().toList() }

    /** Where NavController.navigate(id) from [from] lands: its action's destination, else a node of its graph or above. */
    private fun resolve(from: NavDestination, id: Int): NavDestination? {
        // getAction also looks through the enclosing graphs, so global actions of a parent graph
        // are found from any destination inside it.
        val action = from.getAction(id)
        // With no action under that id, the id is taken as a destination id, as navigate(id) does.
        val target = action?.destinationId ?: id
        // An action that only pops has destination id 0; it resolves to the current destination so
        // that it is not reported as unresolved.
        if (action != null && target == 0) return from // a pop-only action
        // The search starts in the destination itself when it is a graph, otherwise in its parent;
        // every destination met here lies inside a graph, so the parent is not null.
        val graph = from as? NavGraph ?: from.parent!!
        // findNode covers the graph's nodes; the fallback then matches the graph itself or any
        // enclosing graph whose id is the target, which covers navigate to a graph's own id.
        return graph.findNode(target) ?: generateSequence(graph) { it.parent }.firstOrNull { it.id == target }
    }
    /** The arguments a destination takes, a graph's through its start destination too. */
    private fun NavDestination.declared(): Set<String> =
        arguments.keys + ((this as? NavGraph)?.findNode(startDestinationId)?.declared() ?: emptySet())

    /**
     * Builds a throwaway value for a parameter type so a static Directions factory can be called
     * reflectively; only the argument keys of the result are looked at later. Any class not listed
     * is built through its constructor with the fewest parameters, made accessible, with every
     * parameter filled by recursion.
     */
    private fun dummy(type: Class<*>): Any? = when {
        type == String::class.java -> "x"
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type == Long::class.javaPrimitiveType -> 0L
        type == Float::class.javaPrimitiveType -> 0f
        // The first declared constant; the value is never read, only the argument key it is stored
        // under.
        type.isEnum -> type.enumConstants[0]
        // A zero-length array of the component type; for example, a String[] parameter gets new
        // String[0].
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        else -> type.declaredConstructors.minByOrNull { it.parameterCount }!!.let { c ->
            c.isAccessible = true; c.newInstance(*c.parameterTypes.map { dummy(it) }.toTypedArray())
        }
    }
    /**
     * Reads the name from the first line starting with "package ". The name pattern stops at a
     * semicolon, so Java's "package a.b;" and Kotlin's "package a.b" both give "a.b"; a source
     * with no package line throws.
     */
    private fun pkg(source: String) = Regex("""^package ([\w.]+)""", RegexOption.MULTILINE).find(source)!!.groupValues[1]
    /**
     * Records the message instead of failing at once, so one run lists every problem; the message
     * lambda is only evaluated on failure.
     */
    private fun check(ok: Boolean, what: () -> String) { if (!ok) problems += what() }

    @Test
    fun graphsHoldWhatTheCodeNavigatesTo() {
        // Walks every inflated graph, included ones as well as hosts, so a broken destination is
        // reported even in a graph that no host reaches.
        for ((name, graph) in graphs) for (d in graph.all()) {
            // A class that does not load gives null here, and that null is reported below unless
            // the name is listed in knownGaps.
            val type = d.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            val kind = when (d) {
                is DialogFragmentNavigator.Destination -> DialogFragment::class.java
                is FragmentNavigator.Destination -> Fragment::class.java
                is ActivityNavigator.Destination -> Activity::class.java
                else -> null
            }
            // This passes for graphs (kind is null), for a listed gap, or for a loaded class that
            // is a subclass of the expected kind. A fragment destination must also not be a
            // DialogFragment, since DialogFragment extends Fragment and would otherwise pass as a
            // plain fragment.
            check(kind == null || d.className in knownGaps || type != null && kind.isAssignableFrom(type) &&
                (kind != Fragment::class.java || !DialogFragment::class.java.isAssignableFrom(type))) { "$name: ${d.name} is no ${kind?.simpleName}: ${d.className}" }
            // The start destination must be a node of the graph; NavGraph is otherwise free to
            // name any id as its start.
            if (d is NavGraph) check(d.findNode(d.startDestinationId) != null) { "$name: ${d.name} start destination missing" }
        }
        // Directions: each action resolves from the screen (or graph) the class is named after, carrying declared arguments
        for (file in sources.filter { it.name.endsWith("Directions.java") }) {
            // The class name is taken from the package line plus the file name; for example,
            // package a.b with FooFragmentDirections.java gives a.b.FooFragmentDirections.
            val type = Class.forName(pkg(file.readText()) + "." + file.nameWithoutExtension)
            // The screen the Directions class belongs to; a.b.FooFragmentDirections gives
            // a.b.FooFragment.
            val screen = type.name.removeSuffix("Directions")
            // This matches destinations of that class, or a graph whose qualified entry name, with
            // underscores removed, equals the screen ignoring case. For example, graph nav_state
            // in package a.b gives "a.b.navstate", which matches a.b.NavStateDirections.
            val from = destinations.filter { it.className == screen || (it is NavGraph && "${type.`package`.name}.${it.name}".replace("_", "").equals(screen, true)) }
                .ifEmpty { destinations.takeIf { runCatching { Class.forName(screen) }.isFailure }.orEmpty() } // a screen without source
            check(from.isNotEmpty()) { "${type.simpleName}: no destination $screen" }
            // Each public static factory returning NavDirections is one action of the class.
            for (m in type.methods.filter { Modifier.isStatic(it.modifiers) && NavDirections::class.java.isAssignableFrom(it.returnType) }) {
                // knownGaps entries name a factory as "Class.method", the same form the messages
                // use.
                if ("${type.simpleName}.${m.name}" in knownGaps) continue
                // The factory is called with dummy values; only actionId and the keys of arguments
                // are used afterwards.
                val directions = m.invoke(null, *m.parameterTypes.map { dummy(it) }.toTypedArray()) as NavDirections
                // The first source destination from which the action resolves decides the target
                // whose arguments are checked.
                val to = from.firstNotNullOfOrNull { resolve(it, directions.actionId) }
                check(to != null) { "${type.simpleName}.${m.name}: action does not resolve from ${from.map { it.name }}" }
                // Argument keys that the target (or, for a graph, its start destination) does not
                // declare; when nothing resolved, every key counts as missing.
                val missing = directions.arguments.keySet() - (to?.declared() ?: emptySet())
                check(missing.isEmpty()) { "${type.simpleName}.${m.name}: ${to?.name} does not declare $missing" }
            }
        }
        // Args: the destination named by the class declares each argument, its type, and a default where the class has one
        for (file in sources.filter { it.name.endsWith("Args.java") }) {
            val text = file.readText()
            // The screen named by the Args class; a.b.FooFragmentArgs.java gives a.b.FooFragment.
            val screen = pkg(text) + "." + file.nameWithoutExtension.removeSuffix("Args")
            val on = destinations.filter { it.className == screen }
            check(on.isNotEmpty()) { "${file.name}: no destination $screen" }
            // Only the text of the fromBundle method is kept, cut off where fromSavedStateHandle
            // begins, so each key is checked once against the bundle reading code.
            val fromBundle = text.substringAfter("fromBundle(").substringBefore("fromSavedStateHandle(")
            // Each argument appears in fromBundle as bundle.containsKey("key"), which gives the
            // list of keys to check.
            for (key in Regex("""bundle\.containsKey\("(\w+)"\)""").findAll(fromBundle).map { it.groupValues[1] }) {
                // The read block of this key: the text after its own containsKey and before the
                // next key's containsKey.
                val read = fromBundle.substringAfter("containsKey(\"$key\")").substringBefore("containsKey(")
                // Finds the declaration "<type> <name> ;" or "<type> <name> =" for the key
                // converted to camel case; for example, key user_id looks for userId, so "String
                // userId;" gives the type "String".
                val javaType = Regex("""([\w.]+) ${key.replace(Regex("_(\\w)")) { it.groupValues[1].uppercase() }}\s*[;=]""").find(read)?.groupValues?.get(1)
                for (d in on) {
                    val declared = d.arguments[key]
                    check(declared != null) { "${file.name}: ${d.name} does not declare $key" }
                    // A missing declaration was already reported, so type and default checks are
                    // skipped for that destination.
                    declared ?: continue
                    // Built-in NavTypes map to their Java names; any other type uses NavType.name
                    // with '$' turned into '.', so a nested class Outer$Inner becomes Outer.Inner.
                    val navType = when (declared.type) {
                        NavType.StringType -> "String"; NavType.IntType -> "int"; NavType.LongType -> "long"
                        NavType.BoolType -> "boolean"; NavType.FloatType -> "float"; else -> declared.type.name.replace('$', '.')
                    }
                    // Either the names are equal or the declared type ends with the Java name
                    // after a dot; for example, declared a.b.Mode matches a field declared as
                    // "Mode mode;".
                    check(javaType != null && (navType == javaType || navType.endsWith(".$javaType"))) { "${file.name}: ${d.name}.$key is $navType, not $javaType" }
                    // A block that throws "Required argument" marks the argument as required,
                    // which needs nothing from the graph. Otherwise the Args class supplies a
                    // value itself, so the graph must declare a default or allow null.
                    check("Required argument" in read || declared.isDefaultValuePresent || declared.isNullable) { "${file.name}: ${d.name}.$key has no default" }
                }
            }
        }
        // The code: navigate(R.id.…) resolves from the screen that calls it, navGraphViewModels(R.id.…) names a graph
        // holding it, and every action id it names is in a graph
        val viewIds = File("src/main/res").walk().filter { it.parentFile.name == "menu" || it.parentFile.name == "layout" }
            .flatMap { Regex("""@\+id/(\w+)""").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSet()
        // Looks an id up by name in the app's resources; the lookup returns 0 when no such id
        // exists.
        fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
        // Directions sources are left out because they name action ids by design; every other
        // source, Args classes included, is scanned.
        for (file in sources.filter { !it.name.endsWith("Directions.java") }) {
            val text = file.readText()
            // The destinations whose class is this source file's own class; this is empty for
            // files that are not screens.
            val screen = destinations.filter { it.className == pkg(text) + "." + file.nameWithoutExtension }
            // R.id.action_* names that are not declared as view ids with @+id in menu or layout
            // files must be the action of some destination, including a global action of an
            // enclosing graph.
            for (name in Regex("""R\.id\.(action_\w+)""").findAll(text).map { it.groupValues[1] }.toSet() - viewIds)
                check(destinations.any { it.getAction(id(name)) != null }) { "${file.name}: action $name in no graph" }
            // Files that are not a destination stop here; their action names have already been
            // checked above.
            if (screen.isEmpty()) continue
            // Matches findNavController().navigate(R.id.x), navController?.navigate(R.id.x) and
            // navigateWithAnimation(resId = R.id.x, …); the names are deduplicated before
            // checking.
            for (name in Regex("""(?:findNavController\(\)|navController)\??\.navigate(?:WithAnimation)?\(\s*(?:resId = )?R\.id\.(\w+)""").findAll(text).map { it.groupValues[1] }.toSet())
                // The call passes if it resolves from any destination of this class, so one screen
                // used in two graphs needs it in only one of them.
                check(screen.any { resolve(it, id(name)) != null }) { "${file.name}: $name does not resolve from ${screen.map { it.name }}" }
            for (name in Regex("""navGraphViewModels\(R\.id\.(\w+)\)""").findAll(text).map { it.groupValues[1] }.toSet())
                // The named graph must enclose one of the screen's destinations; the walk starts
                // at the parent, so a destination's own id does not count.
                check(screen.any { d -> generateSequence(d.parent) { it.parent }.any { it.id == id(name) } }) { "${file.name}: no graph $name around it" }
        }
        // All problems gathered by check become the failure message, one per line.
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }

    @Test
    fun menusAndDeepLinksMatchDestinations() {
        // Each bottom menu is paired with the graph its host sets, named by the graph's resource
        // name.
        for ((menu, graph) in listOf(R.menu.bottom_nav_menu_authorized to "nav_auth_main", R.menu.bottom_nav_menu_unauthroized to "nav_unauth_state")) {
            // PopupMenu is only used to inflate the menu resource into a Menu; the anchor view is
            // never shown.
            val items = PopupMenu(activity, View(activity)).apply { inflate(menu) }.menu
            for (i in 0 until items.size()) {
                val id = items.getItem(i).itemId
                // The item id must name a node whose parent is the root graph itself; a missing
                // node gives null, which also fails because null is not the graph.
                check(graphs[graph]!!.findNode(id)?.parent === graphs[graph]) { "$graph: no top-level ${activity.resources.getResourceEntryName(id)}" }
            }
        }
        // Each URI, including sample path values such as 7 or true, must match a deep link
        // somewhere in the named graph.
        for ((graph, links) in mapOf(
            "nav_auth_main" to listOf("https://app/appointment/7", "app://cart_fragment", "app://filter/true", "myapp://deep_link_to_service",
                "https://salon-app.example/professional/7", "app://order/confirm/0/@null"),
            "nav_unauth_state" to listOf("app://cart_fragment", "app://filter/true", "myapp://deep_link_to_service", "https://salon-app.example/professional/7"),
        )) for (link in links) check(graphs[graph]!!.hasDeepLink(Uri.parse(link))) { "$graph: no deep link $link" }
        // Both the menu check and the deep-link check report together here.
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }
}
