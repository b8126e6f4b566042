package com.example.liveearthmap.network

/**
 * The altitude service's answer: status "success" and data, the metres of each point asked for.
 * Gson leaves data null when the answer has none.
 */
class AlitudeResponse(val status: String, val data: List<Number>)
