package app.util

import app.data.TelradorRepository
import app.model.TelradorStudent

/**
 * The students of every class in the user's Telrador context, each once. [allowFallback] is
 * passed to the dashboard load that supplies the context.
 */
suspend fun TelradorRepository.loadStudents(allowFallback: Boolean): List<TelradorStudent> =
    loadDashboard(allowFallback).context.classIds.flatMap { api.getClassStudents(it) }.distinctBy { it.id }
