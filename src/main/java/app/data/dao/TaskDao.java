package app.data.dao;

import dev.lordeza.maru.data.Task;

import java.util.List;

import k.n_2;

/**
 * Each method takes its continuation last and returns Object. deleteTasks and updateTasks yield
 * Integer; the rest yield n_2.
 */
public interface TaskDao {
   Object deleteTasks(Task[] tasks, k.p.d_2<? super Integer> continuation);

   Object getAllTasks(k.p.d_2<? super List<Task>> continuation) throws Exception;

   Object insertTask(Task task, k.p.d_2<? super n_2> continuation);

   Object insertTasks(List<Task> tasks, k.p.d_2<? super n_2> continuation);

   Object updatePriority(String id, int priority, k.p.d_2<? super n_2> continuation);

   Object updateTasks(Task[] tasks, k.p.d_2<? super Integer> continuation);

   Object upsertTasks(List<Task> tasks, k.p.d_2<? super n_2> continuation);
}
