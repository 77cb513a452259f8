/*
 * Declares blocking reads of one task's detail by id and of all summaries, plus a LiveData that
 * delivers the summaries to observers.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.TaskDetail;

import java.util.List;

/**
 * Reads each user with their task details and days; the implementation is SummaryDaoImpl.
 */
public interface SummaryDao {
   TaskDetail getTaskDetail(String taskId);

   List<Summary> loadSummaries();

   LiveData<List<Summary>> observeSummaries();
}
