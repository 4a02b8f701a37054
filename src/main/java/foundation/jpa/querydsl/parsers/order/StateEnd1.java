/*
 * Is the accepting state, reached when End sits on a frame holding an array of OrderSpecifier
 * values; its result is that array.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateEnd1 extends StackState<End, StackState<OrderSpecifier<?>[], ? extends State>> {
    public StateEnd1(OrderRules factory, End node, StackState<OrderSpecifier<?>[], ? extends State> prev) {
        super(factory, node, prev);
    }
    
    
    /**
     * Acceptance here does not depend on any input.
     */
    public boolean accepted() {
        return true;
    }


    @Override
    public OrderSpecifier<?>[] result() {
        // The specifier array comes from the frame directly below End.
        return getPrev().getNode();
    }
    
    
    /**
     * Lists two nodes: the specifier array first, then End.
     */
    public List<Object> stack() {
        final StackState<OrderSpecifier<?>[], ? extends State> specifiers = (StackState) getPrev();
        
        return Arrays.asList(specifiers.getNode(), getNode());
    }
}
