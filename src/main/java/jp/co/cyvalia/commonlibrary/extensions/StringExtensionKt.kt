/*
 * Hashes the string's UTF-8 bytes with SHA-256, giving 64 lowercase hex characters, two per byte.
 */
package jp.co.cyvalia.commonlibrary.extensions

import java.security.MessageDigest

val String.toSHA256: String
    get() {
        val instance = MessageDigest.getInstance("SHA-256")
        val digest = instance.digest(toByteArray())
        return digest.joinToString("") { String.format("%02x", it) }
    }
