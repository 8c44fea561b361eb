/*
 * Another abstract AppCompatActivity base; it declares no members of its own.
 */
package androidx.core.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseAppActivity : AppCompatActivity()
