/* Stand-in for the job dispatcher's job parameters (see JobService). */
package com.firebase.jobdispatcher;

public interface JobParameters {
}
