/*
 * Starts activities from a Fragment and builds Fragment instances with arguments. Each navigation
 * overload turns its extras (pairs through arrayToBundle, or a map through mapToBundle) into a
 * Bundle. It then hands off to the Bundle-taking version, which builds an explicit Intent from the
 * fragment's context. The newInstanceFragment overloads load the fragment class by name through
 * FragmentFactory, using the class loader of the given context or of Utils.app, and attach an
 * arguments Bundle.
 */
package com.common.frame.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.common.frame.utils.Utils

/********************** 页面跳转Extensions **********************/
fun Fragment.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context, cls)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

fun Fragment.navigateTo(cls: Class<*>, vararg pair: Pair<String, Any?>){
    val bundle = arrayToBundle(pair)
    navigateTo(cls , bundle)
}

fun Fragment.navigateTo(cls: Class<*>, map: Map<String, Any>) {
    val bundle = mapToBundle(map)
    navigateTo(cls , bundle)
}

fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null){
    val intent = Intent(this.context, cls)
    bundle?.let { intent.putExtras(it)}
    // The result comes back to this fragment's onActivityResult together with requestCode.
    startActivityForResult(intent, requestCode)
}


fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, vararg pair: Pair<String, Any?>) {
    val bundle = arrayToBundle(pair)
    navigateForResult(requestCode , cls, bundle)
}


inline fun <reified T : Fragment> newInstanceFragment(context: Context? = null): T {
    val bundle = Bundle()
    val classLoader = (context ?: Utils.app).classLoader
    // getConstructor finds only a public no-argument constructor, so a fragment without one fails
    // here with NoSuchMethodException.
    val fragment = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name).getConstructor().newInstance() as T
    // Giving the bundle the fragment's class loader lets custom Parcelable or Serializable
    // arguments be read back later.
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment
}

inline fun <reified T : Fragment> newInstanceFragment(context: Context? = null, bundle: Bundle? = null): T {
    val classLoader = (context ?: Utils.app).classLoader
    val fragment = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name).getConstructor().newInstance() as T
    // With a null bundle the fragment's arguments stay unset, unlike the first overload, which
    // always attaches an empty Bundle.
    bundle?.let {
        bundle.classLoader = fragment.javaClass.classLoader
        fragment.arguments = it
    }
    return fragment
}


inline fun <reified T : Fragment> newInstanceFragment(context: Context? = null, map: Map<String, Any>): T {
    val classLoader = (context ?: Utils.app).classLoader
    val fragment = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name).getConstructor().newInstance() as T
    val bundle = mapToBundle(map = map)
    bundle.classLoader =  fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment
}

inline fun <reified T : Fragment> newInstanceFragment(context: Context? = null, vararg pair: Pair<String, Any?>): T {
    val classLoader = (context ?: Utils.app).classLoader
    val bundle = arrayToBundle(pair)
    val fragment = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name).getConstructor().newInstance() as T
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment
}
