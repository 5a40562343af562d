/*
 * Stand-in for Realm (io.realm:realm-android-library is an Android AAR whose native library and
 * bytecode transformer don't run on the JVM): an in-memory store with just the members this app
 * calls. Objects are kept per class by their @PrimaryKey field (the real io.realm:realm-annotations).
 * Realm.init starts an empty store, as an in-memory Realm does at each start of the process.
 */
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable

class Realm private constructor() : Closeable {

    companion object {
        private var store: MutableMap<Class<*>, MutableMap<Any?, Any>>? = null

        fun init(context: Context) {
            store = LinkedHashMap()
        }

        fun getDefaultInstance(): Realm {
            checkNotNull(store) { "Call `Realm.init(Context)` before calling this method." }
            return Realm()
        }
    }

    fun executeTransaction(transaction: (Realm) -> Unit) = synchronized(Realm::class.java) { transaction(this) }

    fun insertOrUpdate(obj: Any) {
        val key = obj.javaClass.declaredFields.first { it.isAnnotationPresent(PrimaryKey::class.java) }
        key.isAccessible = true
        store!!.getOrPut(obj.javaClass) { LinkedHashMap() }[key.get(obj)] = obj
    }

    fun <E> where(clazz: Class<E>) = RealmQuery(store!![clazz]?.values?.map { clazz.cast(it) } ?: emptyList())

    fun <E> copyFromRealm(obj: E): E = obj

    override fun close() {}
}

class RealmQuery<E>(private val results: List<E>) {
    fun findFirst(): E? = results.firstOrNull()
}
