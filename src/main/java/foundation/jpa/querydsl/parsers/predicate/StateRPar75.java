/*
 * Reduces an "in" list, Expression In LPar List RPar, to a relational expression when Then, Or or
 * And follows the closing parenthesis. Each handler walks five frames down, builds the node with
 * the factory's five-argument is overload, passes it to the state beneath the left operand through
 * visitRelationalExpressionOfAny, and replays the lookahead on the state it gets back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * This frame holds RPar; below it, in order, are the list of expressions, LPar, In and the
 * left-hand Expression, followed by any state.
 */
public class StateRPar75 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>>> {
    public StateRPar75(QueryRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> previous) {
        super(factory, node, previous);
    }


    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        // stack5 is the state that was current before the left Expression was pushed; for "x in
        // (1, 2) and y" the And reduces all five frames into one relational node, and that state
        // then handles And.
        val stack5 = stack4.getPrev();
        return stack5.visitRelationalExpressionOfAny(this.getFactory().is(stack4.getNode(),stack3.getNode(),stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        return stack5.visitRelationalExpressionOfAny(this.getFactory().is(stack4.getNode(),stack3.getNode(),stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        return stack5.visitRelationalExpressionOfAny(this.getFactory().is(stack4.getNode(),stack3.getNode(),stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitAnd(symbol);
    }


    /**
     * Returns the five nodes oldest first, from the left Expression to RPar; the state under them
     * is left out.
     */
    public List<Object> stack() {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        return Arrays.asList(stack4.getNode(),stack3.getNode(),stack2.getNode(),stack1.getNode(),this.getNode());
    }

}
