/*
 * Builds a Spring annotation context from ExampleConfig, which pulls in the client configuration
 * and adds a placeholder configurer so placeholders in bean definitions resolve against the
 * environment. When a first argument is given, it becomes gumshield.api.base_uri ahead of all
 * other property sources. The program takes the GumshieldApi bean from the context and prints the
 * health check. It then creates a black-list email entry and checks two emails, first one at a
 * time and then together in one batch. The context is closed in a finally block.
 */
package com.drarotor.gumshield.api.example;

import com.drarotor.gumshield.api.client.GumshieldApi;
import com.drarotor.gumshield.api.client.config.GumshieldApiClientConfig;
import com.drarotor.gumshield.api.client.spec.ChecklistApi;
import com.drarotor.gumshield.api.client.spec.HealthCheckApi;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistAttribute;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistEntry;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistType;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckResponse;
import com.drarotor.gumshield.api.domain.checklist.ChecklistEntryRequest;

import java.util.Collections;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.MapPropertySource;

/**
 * Calls a few jobs of the API through the client of a Spring context. The base URI is the first
 * argument, else the gumshield.api.base_uri system property.
 */
public final class GumshieldApiExample {

    /**
     * LISTED is the value this example adds as a black-list email entry; NOT_LISTED is never
     * added, so the checks compare an added value with one that was not added.
     */
    private static final String LISTED = "fraudster@bad.example";
    private static final String NOT_LISTED = "someone@good.example";

    private GumshieldApiExample() {
        // do nothing
    }

    @Configuration
    @Import(GumshieldApiClientConfig.class)
    static class ExampleConfig {
        @Bean
        public static PropertySourcesPlaceholderConfigurer placeholderConfigurer() {
            return new PropertySourcesPlaceholderConfigurer();
        }
    }

    public static void main(String[] args) {
        final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        if (args.length > 0) {
            // addFirst gives this source the highest precedence, so the argument overrides a
            // gumshield.api.base_uri system property. This has to happen before refresh, when
            // placeholders are resolved.
            context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("arguments",
                    Collections.<String, Object>singletonMap("gumshield.api.base_uri", args[0])));
        }
        context.register(ExampleConfig.class);
        context.refresh();

        try {
            final GumshieldApi api = context.getBean(GumshieldApi.class);
            final ChecklistApi checklistApi = api.checklistApi();
            System.out.println("Health check: " + api.create(HealthCheckApi.class).getHealth());

            final ChecklistEntryRequest request = new ChecklistEntryRequest();
            request.setType(ApiChecklistType.BLACK);
            request.setAttribute(ApiChecklistAttribute.EMAIL);
            request.setValue(LISTED);
            request.setNotes("reported twice");
            final ApiChecklistEntry entry = checklistApi.createEntry(request);
            System.out.println("Created entry " + entry.getId() + ": " + entry.getType() + " " + entry.getAttribute()
                    + " " + entry.getValue() + " at " + entry.getCreatedDate());

            final ChecklistBatchCheckRequest batch = new ChecklistBatchCheckRequest();
            // Each value is checked once on its own and also added to the batch with the same type
            // and attribute, so the single and batch answers can be set side by side.
            for (String value : new String[] {LISTED, NOT_LISTED}) {
                System.out.println("Check " + value + ": "
                        + checklistApi.checkEntryByValue(ApiChecklistType.BLACK, ApiChecklistAttribute.EMAIL, value));
                batch.getEntries().add(new ChecklistBatchCheckRequest.Entry(ApiChecklistType.BLACK, ApiChecklistAttribute.EMAIL, value));
            }

            for (ChecklistBatchCheckResponse.Entry checked : checklistApi.batchCheck(batch).getEntries()) {
                System.out.println("Batch check " + checked.getValue() + ": " + (checked.isPresent() ? "present" : "absent"));
            }
        } finally {
            // Closing in finally releases the context's beans even when one of the API calls
            // throws.
            context.close();
        }
    }

}
