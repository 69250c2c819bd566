/*
 * Declares a field-only marker annotation that is kept at runtime for reflection.
 */
package jp.co.cyvalia.commonlibrary.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
