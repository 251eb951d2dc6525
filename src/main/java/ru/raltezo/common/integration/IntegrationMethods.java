package ru.raltezo.common.integration;

/**
 * Основа методов интеграции, которые приложения клиента предоставляют плагинам интеграции.
 */
public class IntegrationMethods {
}
