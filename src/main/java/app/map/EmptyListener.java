package app.map;

/**
 * 메서드가 없는 빈 리스너 인터페이스
 */
public interface EmptyListener {
}
