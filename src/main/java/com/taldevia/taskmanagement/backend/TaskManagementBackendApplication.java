package com.taldevia.taskmanagement.backend;

import com.fasterxml.jackson.module.jaxb.JaxbAnnotationModule;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Starts the TaskManagement backend: the framework's beans, the entities with the framework's JPA converters,
 * and the services, which are Spring Data repositories.
 */
@SpringBootApplication(scanBasePackages = "com.taldevia")
@EntityScan("com.taldevia")
@EnableJpaRepositories("com.taldevia.taskmanagement.backend.service")
public class TaskManagementBackendApplication {

	/**
	 * @param someArguments the arguments of the command line.
	 */
	public static void main(String[] someArguments) {
		SpringApplication.run(TaskManagementBackendApplication.class, someArguments);
	}

	/**
	 * @return the module that makes JSON follow the entities' JAXB annotations.
	 */
	@Bean
	public JaxbAnnotationModule jaxbAnnotationModule() {
		// This module makes Jackson skip @XmlTransient fields, which BackEndModel.prepare then
		// gives back from the stored row.
		return new JaxbAnnotationModule();
	}

	/**
	 * @return the hash of the users' passwords.
	 */
	@Bean
	public PasswordEncoder passwordEncoder() {
		// BCrypt salts each hash, so one password gives different hashes; a password is checked
		// with matches, never with equals.
		return new BCryptPasswordEncoder();
	}

}
