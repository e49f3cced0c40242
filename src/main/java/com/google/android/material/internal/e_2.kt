/*
 * Implements several unrelated callback interfaces on one class whose single field a holds what
 * each role needs: a continuation, a list, a Type, a scrim view, a Context or an indicator drawer.
 * The response callbacks resume the continuation with the body, a null-body error, an
 * HttpException or the thrown failure. The timed-items methods expose a single entry at time 0, h
 * builds an empty EnumSet from a parameterized type, e applies window insets to a scrim layout, k
 * picks a drawer by style, and j reads one identifier string from a content provider. Every method
 * casts a without checking, so the object stored in a must match the role being called.
 */
package com.google.android.material.internal

import android.content.Context
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.view.B_2
import androidx.core.view.J_2
import androidx.core.view.r_2
import util.AppUtils
import com.google.gson.JsonIOException
import drawer.BaseDrawer
import drawer.DefaultDrawer
import drawer.Drawer
import drawer.StyleFourDrawer
import drawer.StyleTwoDrawer
import indicator.IndicatorOptions
import insets.EdgeInsets
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import retrofit2.HttpException
import retrofit2.s_2
import timing.TimedItems

class e_2 : r_2, com.google.gson.internal.d_2<Any>, TimedItems, retrofit2.d_2<Any?>, Drawer {

    constructor() {}

    constructor(a: Any?) {
        this.a = a
    }

    /**
     * Picks the drawer at construction so draw can delegate straight to a.
     */
    constructor(indicatorOptions: IndicatorOptions) {
        k(indicatorOptions)
    }

    // 按用途存放不同对象：数据、类型、视图、Context 或绘制器
    var a: Any? = null


    override fun indexForTime(timeUs: Long): Int {
        return if (timeUs < 0L) {
            0
        } else -1
    }

    override fun timeForIndex(index: Int): Long {
        // Only index 0 exists and its time is 0; any other index fails checkArgument.
        AppUtils.checkArgument(index == 0)
        return 0L
    }

    override fun draw(canvas: Canvas) {
        (a as BaseDrawer).draw(canvas)
    }

    override fun d(
        call: retrofit2.b_2<Any?>,
        response: s_2<Any?>
    ) {
        // When response.a.c() is true, a non-null body resumes the caller with success; otherwise
        // an HttpException wrapping the response is resumed as a failure.
        if (response.a.c()) {
            val body = response.b
            if (body != null) {
                val continuation = a as kotlinx.coroutines.j_2<Any?>
                val success = Result.success<Any?>(body)
                continuation.resumeWith(success)
            } else {
                val invocation = call.S()
                // Fetches the retrofit2.j_2 entry from invocation.f by its class, then uses its
                // method's declaring class and name in the message.
                val invocation2 = retrofit2.j_2::class.java.cast(invocation.f.get(retrofit2.j_2::class.java))
                val error = invocation2!!.a
                val psbg = error.declaringClass
                val subName = psbg.name
                val cause = error.name
                val errorMessage =
                    "Response from $subName.$cause was null but response body type was declared as non-null"
                val continuation2 = a as kotlinx.coroutines.j_2<Any?>
                val k2 = KotlinNullPointerException(errorMessage)
                val failure = Result.failure<Any?>(k2)
                continuation2.resumeWith(failure)
            }
        } else {
            val error2 = HttpException(response)
            val continuation3 = a as kotlinx.coroutines.j_2<Any?>
            val failure2 = Result.failure<Any?>(error2)
            continuation3.resumeWith(failure2)
        }
    }

    override fun f(
        call: retrofit2.b_2<Any?>,
        t: Throwable
    ) {
        // Resuming with a failure makes the suspended caller throw t at its suspension point.
        val continuation = a as kotlinx.coroutines.j_2<Any?>
        val failure = Result.failure<Any?>(t)
        continuation.resumeWith(failure)
    }

    override fun getItemsForTime(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            // From time 0 on, the whole list in a applies; negative times get an immutable empty
            // list.
            val list = a as List<*>
            return list
        }
        val emptyList = Collections.emptyList<Any>()
        return emptyList
    }

    override fun h(): Any {
        val type = a as Type
        // Only a parameterized type whose first argument is a Class passes; for example
        // EnumSet<Color> yields an empty set for Color, while a raw EnumSet or a wildcard argument
        // throws JsonIOException.
        if (type !is ParameterizedType) {
            val parameterizedtype = JsonIOException("Invalid EnumSet type: $type")
            throw parameterizedtype
        }
        val instance = type.actualTypeArguments[0]
        if (instance !is Class<*>) {
            val cast = JsonIOException("Invalid EnumSet type: $type")
            throw cast
        }
        val noneOf = EnumSet.noneOf(instance as Class<Nothing>)
        return noneOf
    }

    override fun e(
        v: View, insets: J_2
    ): J_2 {
        val scrimView = a as ScrimInsetsFrameLayout
        // The rect is created once and reused, with each call overwriting it with the new inset
        // values.
        if (scrimView.b == null) {
            scrimView.b = Rect()
        }
        scrimView.b.set(insets.b(), insets.d(), insets.c(), insets.a())
        scrimView.a(insets)
        val var3 = insets.a
        // Drawing is switched off when var3.j() equals EdgeInsets.EMPTY or when scrimView.a is
        // null, and is switched on otherwise.
        scrimView.setWillNotDraw(var3.j() == EdgeInsets.EMPTY || !(scrimView.a != null))
        B_2.d_2.k(scrimView)
        return var3.c()
    }

    override fun getVersion(): Int {
        return 1
    }

    /**
     * Only styles 2 and 4 get their own drawers; any other value falls back to DefaultDrawer, and
     * calling this again replaces the drawer held in a.
     */
    fun k(indicatorOptions: IndicatorOptions) {
        val type = indicatorOptions.indicatorStyle
        if (type == 2) {
            a = StyleTwoDrawer(indicatorOptions)

        } else {
            if (type == 4) {
                a = StyleFourDrawer(indicatorOptions)
            }else{
                a = DefaultDrawer(indicatorOptions)
            }
        }
    }

    /**
     * 按类型查询对应 content 地址中 value 列的标识值
     * @param type Int 0 oaid 1 vaid 2 aaid 3 udid 4 oaid status 5 guid
     * @param pkgName String? 类型 1 2 4 拼接在地址末尾
     * @return 查询不到或出错时返回 null
     */
    fun j(type: Int, pkgName: String?): String? {
        var uri: Uri
        // Any type outside 0 to 5 returns null before a is touched; for 1, 2 and 4 a null pkgName
        // is concatenated as the text null.
        when (type) {
            0 -> uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
            1 -> uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + pkgName)
            2 -> uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + pkgName)
            3 -> uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID")
            4 -> uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + pkgName)
            5 -> uri = Uri.parse("content://com.vivo.abe.exidentifier/guid")
            else -> return null
        }
        var cursor: Cursor? = null
        var identifier: String? = null
        try {
            // a must be a Context here; only the first row is read, so an empty cursor leaves
            // identifier null.
            cursor = (a as Context).contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    identifier = cursor.getString(cursor.getColumnIndex("value"))
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return")
            }
        } catch (e: Exception) {
            Log.e("VMS_SDK_DB", "return cursor is error")
            return null
        } finally {
            cursor?.close()
        }
        return identifier
    }
}
