/*
 * Four mode choices, declared as Countries, Capitals, Flags, then Currencies.
 */
package com.example.liveearthmap.enums

enum class Modes {
    Countries, Capitals, Flags, Currencies
}
