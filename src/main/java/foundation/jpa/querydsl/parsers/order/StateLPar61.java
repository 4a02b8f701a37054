/*
 * Parser state for a left parenthesis that follows an In symbol, which itself follows an
 * expression; a comma-separated list of expressions is expected inside. Its prev chain is typed
 * three levels deep, so stack() can reach the expression before In without casting. Each visit
 * method pushes a successor with this state as prev. Operand transitions go to the same states
 * StateLPar6 uses, but a finished list goes to its own list state. An RPar read at once yields the
 * list for zero expressions, and the RPar is then forwarded to that list state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters record the stack shape expression, In, left parenthesis from bottom to top,
 * so each getPrev() step returns a typed state.
 */
public class StateLPar61 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {

    public StateLPar61(OrderRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * With no expression between the parentheses, the list is reduced first so the RPar reaches
     * StateCommaSeparatedListOfExpressionOfAny5, the state that follows a complete list in this
     * context.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        // The rule takes no symbols and stands for the zero expressions read. The call returns the
        // new list state, whose prev is this state.
        State state = visitCommaSeparatedListOfExpressionOfAny(
            CommaSeparated.Rules.is()
        );
        // An UnexpectedInputException from the list state is passed on to the caller.
        return state.visitRPar(symbol);
    }


    /**
     * Unlike StateLPar6, which uses ...ListOfExpressionOfAny1, a finished list goes to
     * StateCommaSeparatedListOfExpressionOfAny5, so this context stays separate from the
     * identifier context once the list is complete.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedListOfExpressionOfAny5( getFactory(), symbol, this );
    }
    /**
     * A non-empty list still shares StateCommaSeparatedNonEmptyListOfExpressionOfAny1 with
     * StateLPar6.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1( getFactory(), symbol, this );
    }
    /**
     * From here on, every operand successor is identical to StateLPar6's.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol){
        return new StateExpressionOfAny10( getFactory(), symbol, this );
    }
    @Override
    public State visitCase(Case symbol){
        return new StateCase10( getFactory(), symbol, this );
    }
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol){
        return new StateLogicalOrExpressionOfAny10( getFactory(), symbol, this );
    }
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol){
        return new StateLogicalAndExpressionOfAny11( getFactory(), symbol, this );
    }
    @Override
    public State visitNot(Not symbol){
        return new StateNot14( getFactory(), symbol, this );
    }
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol){
        return new StateRelationalExpressionOfAny12( getFactory(), symbol, this );
    }
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol){
        return new StateAdditiveExpressionOfAny19( getFactory(), symbol, this );
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol){
        return new StateMultiplicativeExpressionOfAny21( getFactory(), symbol, this );
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol){
        return new StateUnaryExpressionOfAny27( getFactory(), symbol, this );
    }
    @Override
    public State visitMinus(Minus symbol){
        return new StateMinus30( getFactory(), symbol, this );
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol){
        return new StateAtomicExpressionOfAny27( getFactory(), symbol, this );
    }
    /**
     * A nested parenthesis in the list goes to StateLPar49, as in StateLPar6.
     */
    @Override
    public State visitLPar(LPar symbol){
        return new StateLPar49( getFactory(), symbol, this );
    }
    @Override
    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier28( getFactory(), symbol, this );
    }
    /**
     * Each aggregate keyword token (count, sum, avg, min, max) has its own successor state.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol){
        return new StateToken$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol){
        return new StateToken$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol){
        return new StateToken$$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol){
        return new StateToken$$$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol){
        return new StateToken$$$$$$$$$$27( getFactory(), symbol, this );
    }
    /**
     * Literal values enter the list through their own states.
     */
    @Override
    public State visitObject(Object symbol){
        return new StateObject27( getFactory(), symbol, this );
    }
    @Override
    public State visitDouble(Double symbol){
        return new StateDouble27( getFactory(), symbol, this );
    }
    @Override
    public State visitLong(Long symbol){
        return new StateLong27( getFactory(), symbol, this );
    }
    @Override
    public State visitString(String symbol){
        return new StateString27( getFactory(), symbol, this );
    }
    @Override
    public State visitTrue(True symbol){
        return new StateTrue27( getFactory(), symbol, this );
    }
    @Override
    public State visitFalse(False symbol){
        return new StateFalse27( getFactory(), symbol, this );
    }


    /**
     * Walks two states down, through the In state to the expression state.
     */
    public List<Object> stack(){
        // getPrev() is typed by the class parameters, so neither step down needs a cast. The chain
        // must have been built as expression, In, parenthesis for these types to hold.
        StackState<In, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> expressionState = prev.getPrev();
        // Returns the expression, In and left parenthesis in source order, three symbols in all.
        return Arrays.asList( expressionState.getNode(), prev.getNode(), getNode() );
    }

}
