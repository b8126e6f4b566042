/*
 * Four difficulty choices, ordered by declaration from Easy to ProPlayer.
 */
package com.example.liveearthmap.enums

enum class Levels {
    Easy, Medium, Hard,ProPlayer
}
