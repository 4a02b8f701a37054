/*
 * Parse-stack state for a Token resting on an Expression state, mirroring StateToken4, StateToken7
 * and StateToken8 with its own set of target classes. Every override is a shift: it creates one
 * new state for the incoming symbol, hands it the shared QueryRules factory and this state as
 * prev, and returns it as the next state. No override pops anything.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class StateToken9 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

    /**
     * The Expression-typed predecessor is kept so stack() can report it beneath the Token.
     */
    public StateToken9(QueryRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Gets an Expression built elsewhere, not an input symbol, and places it above this Token.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol){
        return new StateUnaryExpressionOfAny154(getFactory(), symbol, this);
    }

    /**
     * A Minus right after this Token is shifted into StateMinus39, not folded into the expression
     * below.
     */
    @Override
    public State visitMinus(Minus symbol){
        return new StateMinus39(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol){
        return new StateAtomicExpressionOfAny36(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol){
        return new StateLPar58(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count")Token symbol){
        return new StateToken$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum")Token symbol){
        return new StateToken$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg")Token symbol){
        return new StateToken$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min")Token symbol){
        return new StateToken$$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max")Token symbol){
        return new StateToken$$$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol){
        return new StateObject36(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol){
        return new StateDouble36(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol){
        return new StateLong36(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol){
        return new StateString36(getFactory(), symbol, this);
    }

    /**
     * True and False are separate symbol types, each with its own state, so the pushed state
     * depends on which of the two arrived.
     */
    @Override
    public State visitTrue(True symbol){
        return new StateTrue36(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol){
        return new StateFalse36(getFactory(), symbol, this);
    }

    /**
     * Returns the two nodes this state covers, bottom first: the preceding expression, then this
     * token.
     */
    public List<Object> stack(){
        // Two entries, bottom first; Arrays.asList makes the list fixed-size, so add or remove
        // throws.
        StackState<Expression<?>, ? extends State> previous = getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }

}
